/*
 * Opens WebActivity in two ways and checks its title bar and what its WebView loaded: from the
 * register screen's agreement link, which gives a url, and from an Intent that carries a title and
 * content. It also checks that AboutActivity's back row finishes that screen.
 */
package com.example.juxianapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.juxianapp.AppTestBase;
import com.example.juxianapp.R;
import com.example.juxianapp.ui.activity.WebActivity;
import com.example.juxianapp.ui.activity.login.RegisterActivity;
import com.example.juxianapp.ui.activity.user.AboutActivity;
import com.example.juxianapp.utils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The web pages (title with a url or with content) and About. */
public class PagesTest extends AppTestBase {

    @Test
    public void webPageShowsItsTitleWithAUrlOrContent() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register.findViewById(R.id.tv_register_xieyi));
        WebActivity page = follow(WebActivity.class);
        assertEquals("注册协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The agreement link loads Constant.REGISTER_XIEYI as an address.
        assertEquals(Constant.REGISTER_XIEYI, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // With content instead of a url, the HTML is loaded as data, so getLastLoadData is checked
        // rather than getLastLoadedUrl.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "平台介绍").putExtra("content", "<p>找身边的人才与工作。</p>");
        page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("平台介绍", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("<p>找身边的人才与工作。</p>", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadData().data);
    }

    @Test
    public void aboutGoesBack() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        click(about.findViewById(R.id.rl_back));

        assertTrue(about.isFinishing());
    }
}
