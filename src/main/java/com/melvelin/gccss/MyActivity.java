package com.melvelin.gccss;

import android.support.v4.app.FragmentActivity;

/** The base of the app's screens. */
public class MyActivity extends FragmentActivity {
}
