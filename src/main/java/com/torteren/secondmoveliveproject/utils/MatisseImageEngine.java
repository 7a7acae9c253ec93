package com.torteren.secondmoveliveproject.utils;

import com.zhihu.matisse.engine.ImageEngine;

/** The image engine handed to the Matisse picker (the picker shows its pictures with Glide). */
public class MatisseImageEngine implements ImageEngine {
}
