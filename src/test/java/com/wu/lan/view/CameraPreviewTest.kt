/*
 * Robolectric tests take both camera preview views through a surface's life by calling their
 * SurfaceHolder callbacks directly. They then read the shadowed Camera to check that it opened,
 * started previewing and was released when the surface went away. The first test also runs one
 * successful autofocus round, takes a photo and expects the JPEG bytes to arrive, and both tests
 * expect the focus manager to be stopped at the end.
 */
package com.wu.lan.view

import android.hardware.Camera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraPreviewTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun cameraPreviewOpensTheCameraFocusesTakesAPhotoAndReleases() {
        val preview = CameraPreview(context)
        // No real surface exists here, so the view's own holder is handed to surfaceCreated by
        // hand, and the camera is expected to exist afterwards.
        preview.surfaceCreated(preview.holder)
        val camera = preview.camera!!
        assertTrue(shadowOf(camera).isPreviewing)
        assertEquals(90, shadowOf(camera).displayOrientation)
        val focus = preview.autoFocusManager!!
        // camera mode "auto": the focus loop runs and a finished round queues the next
        assertTrue(focus.focusing)
        shadowOf(camera).invokeAutoFocusCallback(true, camera)
        assertTrue(!focus.focusing && focus.autoFocusTask != null)
        var jpeg: ByteArray? = null
        // The assertion right after requires the picture callback to have run before takePhoto
        // returns.
        preview.takePhoto { data, _ -> jpeg = data }
        assertTrue(jpeg != null)
        preview.surfaceDestroyed(preview.holder)
        assertNull(preview.camera)
        assertTrue(shadowOf(camera).isReleased)
        assertTrue(focus.stopped)
    }

    @Test
    fun vCameraPreviewOpensTheCameraAndReleases() {
        val preview = VCameraPreview(context)
        preview.surfaceCreated(preview.holder)
        val camera: Camera = preview.camera!!
        assertTrue(shadowOf(camera).isPreviewing)
        val focus = preview.autoFocusManager!!
        preview.surfaceDestroyed(preview.holder)
        assertTrue(shadowOf(camera).isReleased)
        assertTrue(focus.stopped)
    }
}
