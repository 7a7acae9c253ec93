package com.torteren.secondmoveliveproject.utils

import com.luck.picture.lib.engine.ImageEngine

/** The image engine handed to PictureSelector (the selector shows its pictures with Glide). */
object GlideImageEngine : ImageEngine
