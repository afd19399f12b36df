/*
 * Fetches two pages from a local web server and writes their responses to fixed HTML files,
 * printing a message after both copies succeed.
 */
package tech.solnonia.core.utils;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.commons.io.FileUtils;

/**
 * MGL_HtmlUtils class
 * 
 */
public class MGL_HtmlUtils {
	public static void main(String[] args) throws IOException {
		FileUtils.copyURLToFile(new URL("http://localhost:81/lbc/aHome!show"),
				new File("E:\\Developer Workspace\\Myeclipse Workspace-2013\\lbc\\WebRoot/home.html"));
		FileUtils.copyURLToFile(new URL("http://localhost:81/lbc/aHome!summary"),
				new File("E:\\Developer Workspace\\Myeclipse Workspace-2013\\lbc\\WebRoot/summary.html"));

		System.out.println("生产成功");
	}
}
