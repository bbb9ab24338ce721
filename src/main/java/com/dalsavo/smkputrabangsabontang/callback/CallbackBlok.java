/*
 * Response body for get_blok: a status string plus a list of Blok records that is empty by
 * default.
 */
package com.dalsavo.smkputrabangsabontang.callback;

import com.dalsavo.smkputrabangsabontang.models.Blok;

import java.util.ArrayList;
import java.util.List;

public class CallbackBlok {

    public String status;
    public List<Blok> posts = new ArrayList<Blok>();

}
