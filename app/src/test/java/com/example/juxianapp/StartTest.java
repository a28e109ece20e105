package com.example.juxianapp;

import static org.junit.Assert.assertEquals;

import com.example.juxianapp.ui.SplashActivity;
import com.example.juxianapp.ui.activity.login.CodeLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void launcherWithoutLoginOpensCodeLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(CodeLoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
