// Stand-in for the image cropper's activity: setResultCancel() sets the cancelled result.
package com.canhub.cropper;

import android.app.Activity;

public class CropImageActivity extends Activity {
    /**
     * Unlike the library, never calls finish().
     */
    public void setResultCancel() { setResult(RESULT_CANCELED); }
}
