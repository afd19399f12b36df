/*
 * When the class is first loaded, a static block lists the working directory and, for each entry
 * named mgl-base-0.0.5.jar, prints the SHA1File result for a fixed absolute jar path; main then
 * prints a marker line.
 */
package tech.solnonia.core.c;

import java.io.File;

public class MGL_ValidateFrame {
    static {
        System.out.println("static");
        File f = new File("./");
        for (File fl : f.listFiles()) {
            if (fl.isFile() && ("mgl-base-0.0.5.jar").equals(fl.getName())){
                System.out.println(MGL_CryptoCommonUtils.SHA1File("G:\\Dev Program Files\\repository\\tech\\solnonia\\mgl-base\\0.0.5\\mgl-base-0.0.5.jar"));
            }

        }
    }
    public static void main(String[] args) {
        System.out.println("111111111111");
    }
}
