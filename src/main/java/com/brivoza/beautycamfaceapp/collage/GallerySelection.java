/*
 * Screen the main menu's ll_three tile opens once storage permissions are granted; it has no
 * members of its own.
 */
package com.brivoza.beautycamfaceapp.collage;

import com.brivoza.beautycamfaceapp.base.BaseActivity;

public class GallerySelection extends BaseActivity {
}
