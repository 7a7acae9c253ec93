package com.torteren.secondmoveliveproject.bean

/** One tile of the chat's "more" grid: its title, icon and the tag its tap reports. */
class CustomMoreBean(val title: String, val icon: Int, val tag: Int)
