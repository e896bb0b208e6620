package com.bytedance.awemeopen.biz.carplay.compat.app

import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity of the carplay screens.
 */
open class AocCompatActivity : AppCompatActivity()
