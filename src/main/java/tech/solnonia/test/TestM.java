/*
 * Prints a marker value and then downloads a remote data file to a local file name through
 * MGL_HttpUtils.
 */
package tech.solnonia.test;

import tech.solnonia.utils.http.MGL_HttpUtils;

public class TestM {


    public static void main(String[] args) throws Exception {
        System.out.println(111);
        MGL_HttpUtils.download("https://raw.githubusercontent.com/lionsoul2014/ip2region/master/data/ip2region_v4.xdb","ip2region_v4.xdb");
    }
}
