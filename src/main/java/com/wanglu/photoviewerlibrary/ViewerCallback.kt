package com.wanglu.photoviewerlibrary

interface ViewerCallback{
    fun onEvent()
}
