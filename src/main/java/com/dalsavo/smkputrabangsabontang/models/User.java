/*
 * Serializable configuration returned by get_conf. The existing markers group its fields into
 * main, sub and update sections, and wm sits outside them. Every String field defaults to empty
 * and every int field to zero, so a field the response leaves out is never null.
 */
package com.dalsavo.smkputrabangsabontang.models;

import java.io.Serializable;

public class User implements Serializable {
    //    START MAIN
    public String id_sch = "";
    public String package_name = "";
    public String nama_sekolah = "";
    public String nama_ujian = "";
    public String img_logo = "";
    public String img_bg = "";
    public String msg = "";
    public String custom_ua = "";
    public int clear_cache = 0;
    public int btn_input = 0;
    public int btn_scan = 0;
    public int btn_buatqr = 0;
    public int top_logo = 0;
//    END MAIN

    //    START SUB
    public String aktif_dari = "";
    public String aktif_sampai = "";
    //    END SUB

    //    START UPDATE
    public String type_client = "";
    public int min_update = 0;
    public String min_update_msg = "";
    public String url_apk = "";
    //    END UPDATE
    public int wm = 0;
}
