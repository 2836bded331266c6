package com.raltaro.kangmeishangjiash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.raltaro.kangmeishangjiash.businessmodel.WelcomeActivity;
import com.raltaro.kangmeishangjiash.popupwindow.WelcomeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void firstStartShowsTheAgreementDialog() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WelcomeDialog);
        assertTrue(dialog.isShowing());
    }
}
