/*
 * Inherits FileProvider's content-URI file sharing unchanged and adds no behaviour.
 */
package com.dalsadex.android.core.utils

import androidx.core.content.FileProvider

class ComposeFileProvider : FileProvider()
