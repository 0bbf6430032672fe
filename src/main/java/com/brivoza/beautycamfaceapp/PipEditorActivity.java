/*
 * Screen the main menu's ll_two tile opens; it adds no members to BaseActivity.
 */
package com.brivoza.beautycamfaceapp;

import com.brivoza.beautycamfaceapp.base.BaseActivity;

public class PipEditorActivity extends BaseActivity {
}
