/*
 * Screen the main menu's ll_four tile opens; it adds no members to BaseActivity.
 */
package com.brivoza.beautycamfaceapp;

import com.brivoza.beautycamfaceapp.base.BaseActivity;

public class PixelActivity extends BaseActivity {
}
