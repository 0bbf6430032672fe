/*
 * Screen the main menu's ll_one tile opens once camera permission is granted; it has no members of
 * its own.
 */
package com.brivoza.beautycamfaceapp.camera;

import com.brivoza.beautycamfaceapp.base.BaseActivity;

public class CameraActivity extends BaseActivity {
}
