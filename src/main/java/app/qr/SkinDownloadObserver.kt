/*
 * Forwards every content change notification delivered on the given handler to the listener,
 * ignoring the URI and the selfChange flag.
 */
package app.qr

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import com.priratec.comm.login.ui.SkinDownloadActivity

class SkinDownloadObserver(
    handler: Handler,
    val listener: SkinDownloadActivity. DownloadChangeListener
    ) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        listener.onChanged()
    }

}
