package app.photos

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavHostController
import app.ui9.StringResources
import coil.compose.AsyncImage
import dev.icerock.moko.resources.compose.stringResource

/**
 * The photo of route `full_size_image_screen` (its image as `image_uri_arg_key`: a stored photo's
 * path or a picked image's URI), fitted to the screen under a bar with back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullSizeImageScreen(navController: NavHostController, imageUri: String?) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(StringResources.photo)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(StringResources.back))
                    }
                },
            )
        },
    ) { padding ->
        AsyncImage(
            model = imageUri, contentDescription = imageUri, contentScale = ContentScale.Fit,
            modifier = Modifier.padding(padding).fillMaxSize(),
        )
    }
}
