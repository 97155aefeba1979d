// Stand-in for the image cropper's activity: A() sets the cancelled result.
package com.canhub.cropper;

import android.app.Activity;

public class CropImageActivity extends Activity {
    public void A() { setResult(RESULT_CANCELED); }
}
