/*
 * Home screen that shows a banner ad and sends each of six tiles to an editor screen once the
 * needed runtime permissions are granted. The camera tile asks only for CAMERA and opens
 * CameraActivity at once; the other five ask for read and write storage access and open their
 * screen only after the shared interstitial ad is closed. InterstrialUtils is set up here before
 * any tile is wired, so the ad instance exists by the time a tile asks for it. The activity also
 * registers the asset loader that the CGE native image library calls to fetch bitmaps by name, and
 * it replaces the default back action with a dialog.
 */
package com.brivoza.beautycamfaceapp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdSettings;
import com.brivoza.beautycamfaceapp.ads.InterstrialUtils;
import com.brivoza.beautycamfaceapp.base.BaseActivity;
import com.brivoza.beautycamfaceapp.camera.CameraActivity;
import com.brivoza.beautycamfaceapp.collage.GallerySelection;
import com.brivoza.beautycamfaceapp.utils.ViewDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.wysaid.nativePort.CGENativeLibrary;

public class MainActivity extends BaseActivity {

    LinearLayout ll_one, ll_two, ll_three,ll_four,ll_five,ll_more,ll_six;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Initialised with the application context before the tiles get their listeners, so the
        // shared instance is ready when startPermission asks it to show an ad.
        InterstrialUtils.getSharedInstance().init(getApplicationContext());
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        ll_one = findViewById(R.id.ll_one);
        ll_two = findViewById(R.id.ll_two);
        ll_three = findViewById(R.id.ll_three);
        ll_four = findViewById(R.id.ll_four);
        ll_five = findViewById(R.id.ll_five);
        ll_more=findViewById(R.id.ll_more);
        ll_six=findViewById(R.id.ll_six);
        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCameraPermission("camera");
            }
        });

        // Each remaining tile passes a type key that startPermission matches, ignoring case,
        // against the screens it knows; these keys must stay in step with that if-else chain.
        ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPermission("pip");
            }
        });
        ll_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPermission("pixel");
            }
        });
        ll_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPermission("collage");

            }
        });
        ll_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPermission("water");

            }
        });
        ll_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPermission("magazine");

            }
        });

        // Registers mLoadImageCallback with the native library, passing null as the extra arg that
        // comes back to each callback; the callback reads this activity's assets.
        CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null);

    }
    /**
     * Asks only for CAMERA. Once it is granted, CameraActivity opens only when type is "camera" in
     * any case, and any other type is ignored. On denial, the library's default handling runs
     * first and then showSettingsDialog.
     */
    private void startCameraPermission(final String  type) {
        String rationale = "Please provide all permission to use the features of this app.";
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(this, new String[]{Manifest.permission.CAMERA}, rationale, options, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        if (type.equalsIgnoreCase("camera")) {
                            Intent myIntent = new Intent(MainActivity.this, CameraActivity.class);
                            startActivity(myIntent);
                        }
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        super.onDenied(context, deniedPermissions);
                        showSettingsDialog();
                    }
                });
    }
    /**
     * Asks for read and write external storage together, and onGranted runs only when both are
     * granted. The target screen is chosen inside onAdClosed, so nothing opens until the
     * interstitial step finishes. For example, "water" opens WaterActivity after the ad closes,
     * while a type that matches none of the five keys still goes through the ad step but opens
     * nothing.
     */
    public void startPermission(final String  type) {
        String rationale = "Please provide all permission to use the features of this app.";
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, rationale, options, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // The chosen screen opens once the interstitial ad is closed.
                        InterstrialUtils.getSharedInstance().showInterstrialAd(getApplicationContext(), true, new InterstrialUtils.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                if (type.equalsIgnoreCase("collage")) {
                                    Intent myIntent = new Intent(MainActivity.this, GallerySelection.class);
                                    startActivity(myIntent);
                                } else if (type.equalsIgnoreCase("water")) {
                                    Intent intent = new Intent(MainActivity.this, WaterActivity.class);
                                    startActivity(intent);
                                } else if (type.equalsIgnoreCase("pixel")) {
                                    Intent intent = new Intent(MainActivity.this, PixelActivity.class);
                                    startActivity(intent);
                                } else if (type.equalsIgnoreCase("pip")) {
                                    Intent intent = new Intent(MainActivity.this, PipEditorActivity.class);
                                    startActivity(intent);
                                }else if (type.equalsIgnoreCase("magazine")) {
                                    Intent intent = new Intent(MainActivity.this, MagazineEditorActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });

                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        super.onDenied(context, deniedPermissions);
                        showSettingsDialog();
                    }
                });
    }
    /**
     * Called by the native library to turn an image name into a Bitmap read from the app's assets.
     * A name that cannot be opened is logged and yields null, and a stream that cannot be decoded
     * also yields null from decodeStream.
     */
    public CGENativeLibrary.LoadImageCallback mLoadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            Log.i("libCGE_java", "Loading file: " + name);

            AssetManager am = getAssets();
            InputStream is;
            try {
                is = am.open(name);
            } catch (IOException e) {
                Log.e("libCGE_java", "Can not open file " + name);
                return null;
            }

            // The stream is closed in finally, so it is released whether decoding returns a
            // bitmap, returns null or throws.
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache");
            // Recycles the bitmap once the library signals it has finished loading it, so no Java
            // code may keep or draw that Bitmap afterwards.
            bmp.recycle();
        }
    };

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly; leaving is left to the
        // dialog.
        new ViewDialog().showDialog(this);
    }
}
