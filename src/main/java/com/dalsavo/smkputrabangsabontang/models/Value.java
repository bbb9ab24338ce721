/*
 * Serializable result of PostReport. Unlike the other models its fields have no initializers, so
 * any field left unset stays null, or zero for the ints.
 */
package com.dalsavo.smkputrabangsabontang.models;

import java.io.Serializable;

public class Value implements Serializable {
    public String value;
    public String message;
    public String package_name;
    public String nama_sekolah;
    public String nama_ujian;
    public int overlay;
    public int sectype;
    public String date;
}
