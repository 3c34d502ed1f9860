// Stand-in for accompanist-glide (not served): the image composable, loading through coil.
package com.google.accompanist.glide

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.rememberImagePainter

@Composable
fun GlideImage(data: Any, modifier: Modifier = Modifier, contentDescription: String?) {
    Image(rememberImagePainter(data), contentDescription, modifier)
}
