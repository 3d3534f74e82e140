package ui

import androidx.activity.ComponentActivity

/** The base of the app's activities. */
open class BaseActivity : ComponentActivity()
