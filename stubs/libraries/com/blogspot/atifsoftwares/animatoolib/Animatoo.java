// Stand-in for Animatoo (com.blogspot.atifsoftwares.animatoolib, not served): the activity transition
// the app asks for, made with the framework's own animations (there is no framework spin, so a fade).
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {
    public static void animateSpin(Context context) {
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
