package app.cydatra.utils

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Класс для выбора изображения посредством стандартного средства выбора
 * или получения снимка с камеры.
 *
 * @param activity [FragmentActivity] Активити хоста для взаимодействия через [ActivityResultLauncher].
 */
class MediaContentLoader(private val activity: FragmentActivity) : DefaultLifecycleObserver {
    private var pickImageLauncher: ActivityResultLauncher<String>? = null
    private var cameraPermissionLauncher: ActivityResultLauncher<String>? = null
    private var takePictureLauncher: ActivityResultLauncher<Uri>? = null

    private var pickImageCallback: ((File) -> Unit)? = null
    private var cameraCallback: ((Uri) -> Unit)? = null
    private var pendingUri: Uri? = null

    /**
     * Создаёт временный файл для сохранения изображения с камеры или средства
     * выбора изображений.
     *
     * @return [File] Временный файл.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // The timestamp only resolves to seconds; createTempFile adds its own generated part, so
        // two files made in the same second get different names.
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", activity.cacheDir)
    }

    /**
     * Действие при выборе изображения [pickImage]. По результату сразу запускает сохранение
     * самого изображения в сжатом виде.
     * @see saveImageFromUri
     *
     * @param uri [Uri] [Uri] выбранного изображения.
     */
    private fun onImagePicked(uri: Uri?) {
        uri?.let { saveImageFromUri(it) }
    }

    /**
     * Действие по результату запроса разрешения на использование камеры,
     * при его получении следующий шаг — открытие камеры.
     * @see launchCamera
     *
     * @param isGranted [Boolean] Разрешение на камеру получено или нет.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchCamera()
        }
    }

    /**
     * Действие по завершении съёмки камерой: если снимок получен,
     * отдаём его [Uri] замыканием [cameraCallback].
     *
     * @param success [Boolean] Получили изображение или нет.
     * @see launchCamera
     */
    private fun onTakePictureResult(success: Boolean) {
        // pendingUri is set only in launchCamera and never cleared, so the callback fires only
        // when the camera reports success.
        pendingUri?.let {
            val imageUri = if (success) it else null
            imageUri?.let { uri -> cameraCallback?.invoke(uri) }
        }
    }

    /**
     * Метод для сохранения изображения, выбранного посредством галереи - [pickImage],
     * во временный JPEG-файл, который отдаётся замыканием [pickImageCallback].
     *
     * @param uri [Uri]
     */
    private fun saveImageFromUri(uri: Uri) {
        val file: File

        try {
            file = createImageFile()
        }
        catch (error: IOException) {
            Logger.error(error)
            return
        }

        try {
            // ImageDecoder exists only from API 28 (P); older devices fall back to
            // MediaStore.getBitmap.
            val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
            }
            else {
                val imageDecoder = ImageDecoder.createSource(activity.contentResolver, uri)
                ImageDecoder.decodeBitmap(imageDecoder)
            }

            // The image is re-encoded as JPEG at quality 80, whatever format was picked.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, FileOutputStream(file.path))
            bitmap.recycle()
        }
        catch (error: IOException) {
            Logger.error(error)
        }

        // A decode or write IOException is only logged; the callback still receives the file,
        // which may then be empty.
        pickImageCallback?.invoke(file)
    }

    /**
     * Запускает камеру для получения изображения. Результат съёмки
     * отдаётся замыканием [cameraCallback].
     *
     * @see onTakePictureResult
     */
    private fun launchCamera() {
        var file: File? = null

        try {
            file = createImageFile()
        }
        catch (error: IOException) {
            Logger.error(error)
        }

        file?.also {
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws IllegalArgumentException.
            val key = "${activity.packageName}.fileprovider"
            // The callback receives this path-based Uri, not the content Uri handed to the camera.
            pendingUri = it.path.toUri()
            val uri = FileProvider.getUriForFile(activity, key, it)
            takePictureLauncher?.launch(uri)
        }
    }

    /**
     * Метод при создании Lifecycle, вместе с которым инициирует создание
     * [pickImageLauncher], [takePictureLauncher], [cameraPermissionLauncher]
     * объектов создания внешних активити для взаимодействия.
     *
     * @param owner [LifecycleOwner]
     */
    override fun onCreate(owner: LifecycleOwner) {
        // Launchers stay null until onCreate, so pickImage or takePhoto called earlier does
        // nothing. Each key must be unique within the activity's registry.
        pickImageLauncher = activity.activityResultRegistry.register(
            "getContent", owner, GetContent()
        ) { onImagePicked(it) }

        cameraPermissionLauncher = activity.activityResultRegistry.register(
            "cameraPermission", owner, RequestPermission()
        ) { onCameraPermissionResult(it) }

        takePictureLauncher = activity.activityResultRegistry.register(
            "takePicture", owner, TakePicture()
        ) { onTakePictureResult(it) }
    }

    /**
     * Метод для вызова действия по получению изображения с камеры. Перед этим
     * требует проверки разрешения на использование камеры.
     *
     * @param action Замыкание, получающее [Uri] снимка.
     */
    fun takePhoto(action: (Uri) -> Unit) {
        // The callback is stored before the permission check so it is still there after the
        // permission request returns; on denial it is never invoked.
        cameraCallback = action

        if (ContextCompat.checkSelfPermission(
            activity.applicationContext, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED) {
            launchCamera()
        }
        else {
            cameraPermissionLauncher?.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Открывает средство для выбора изображения.
     *
     * @param action Замыкание, получающее [File] сохранённого изображения.
     */
    fun pickImage(action: (File) -> Unit) {
        // Only the latest callback is kept; a second call before a result replaces the first.
        pickImageCallback = action
        pickImageLauncher?.launch("image/*")
    }
}
