/*
 * Plain JUnit test, without Robolectric, that calls each ApiInterface endpoint synchronously with
 * execute() against a local VendorServer and checks how each JSON reply maps onto the callback and
 * model fields. The finally block stops the server even when an assertion fails, freeing its port
 * and thread.
 */
package com.dalsavo.smkputrabangsabontang.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalsavo.smkputrabangsabontang.callback.CallbackBlok;
import com.dalsavo.smkputrabangsabontang.callback.CallbackGetUser;
import com.dalsavo.smkputrabangsabontang.callback.CallbackUrl;
import com.dalsavo.smkputrabangsabontang.models.Url;
import com.dalsavo.smkputrabangsabontang.models.Value;

import org.junit.Test;

import vendor.VendorServer;

public class RestAdapterTest {
    @Test
    public void callsTheVendorStandIn() throws Exception {
        VendorServer vendor = new VendorServer(0);
        try {
            String base = "http://127.0.0.1:" + vendor.port() + "/";
            ApiInterface api = RestAdapter.createAPI(base);

            CallbackGetUser conf = api.getConf("com.dalsavo.smkputrabangsabontang").execute().body();
            assertEquals("success", conf.status);
            assertEquals("12", conf.user.id_sch);
            assertEquals("SMK Putra Bangsa Bontang", conf.user.nama_sekolah);
            assertEquals(2, conf.user.wm);
            // The server builds image URLs from the request's Host header, so they come back
            // absolute and start with the same base used here.
            assertEquals(base + "img/putra-bg.png", conf.user.img_bg);

            CallbackGetUser unknown = api.getConf("com.example.unknown").execute().body();
            assertEquals("failed", unknown.status);
            // A failed reply carries no user object, so the field stays null rather than holding
            // an empty user.
            assertNull(unknown.user);

            // Only the first argument picks the school on the server side; id 27 is expected to
            // have one exam URL.
            CallbackUrl urls = api.getUrl("27", "siswa01").execute().body();
            assertEquals("success", urls.status);
            assertEquals(1, urls.posts.size());
            Url url = urls.posts.get(0);
            assertEquals("Asesmen Fisika", url.url_name);
            assertEquals("#C62828", url.color_btn);
            assertEquals(120, url.timer);

            CallbackBlok blok = api.get_blok().execute().body();
            assertEquals(3, blok.posts.size());
            assertEquals("com.whatsapp", blok.posts.get(1).package_name);

            Value value = api.PostReport("phone", "Samsung", "SM-A155F", "14", "com.dalsavo.smkputrabangsabontang", "1.0",
                    "left the exam").execute().body();
            // value is "1" because the reported package name matches a registered school. The
            // server also keeps the parsed form fields, so the report text can be checked on its
            // side.
            assertEquals("1", value.value);
            assertEquals("SMK Putra Bangsa Bontang", value.nama_sekolah);
            assertEquals("left the exam", vendor.reports.get(0).get("report"));
        } finally {
            vendor.stop();
        }
    }
}
