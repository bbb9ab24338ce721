/*
 * Serializable record of id, nama and package_name strings, each empty by default.
 */
package com.dalsavo.smkputrabangsabontang.models;

import java.io.Serializable;

public class Blok implements Serializable {
    public String id = "";
    public String nama = "";
    public String package_name = "";
}
