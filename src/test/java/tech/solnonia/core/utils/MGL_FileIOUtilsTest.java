/*
 * Tests MGL_FileIOUtils: generated upload file names, path helpers that add separators, the dated
 * relative upload directory, extension checks against type lists, and copying a classpath resource
 * to disk. Expected paths are built with the platform separator. Month and year are taken from the
 * current date, so the assertions hold on any day.
 */
package tech.solnonia.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

class MGL_FileIOUtilsTest {

    /**
     * Platform separator, so the expectations match on both Windows and Unix.
     */
    private static final String S = File.separator;

    @Test
    void generatedNames() {
        // Name layout: a type prefix chosen from the extension, 11 digits, 13 digits, 4 letters or
        // digits, then the extension in lower case; "Photo.JPG" gives "IMG_…jpg".
        assertTrue(MGL_FileIOUtils.generatorFileName("Photo.JPG").matches("IMG_\\d{11}\\d{13}[A-Za-z0-9]{4}\\.jpg"));
        assertTrue(MGL_FileIOUtils.generatorFileName("song.mp3").startsWith("MUC_"));
        assertTrue(MGL_FileIOUtils.generatorFileName("a.zip").startsWith("OTH_"));
        // An explicit GEN_ constant overrides the type implied by the extension, and the value 4,
        // which matches none of them, yields null.
        assertTrue(MGL_FileIOUtils.generatorFileName("a.zip", MGL_FileIOUtils.GEN_IMAGE_NAME).startsWith("IMG_"));
        assertTrue(MGL_FileIOUtils.generatorFileName("a.png", MGL_FileIOUtils.GEN_VIDEO_NAME).startsWith("VIO_"));
        assertTrue(MGL_FileIOUtils.generatorFileName("a.png", MGL_FileIOUtils.GEN_OTHER_NAME).endsWith(".png"));
        assertNull(MGL_FileIOUtils.generatorFileName("a.png", 4));
    }

    @Test
    void pathsAndRelativeDirectories() {
        assertEquals("a" + S, MGL_FileIOUtils.getEndWithSlashPath("a"));
        assertEquals(S + "a", MGL_FileIOUtils.getStartWithSlashPath("a"));
        assertEquals(S + "a" + S, MGL_FileIOUtils.getPathWithSlashPath("a"));
        // A path that already starts and ends with "/" comes back unchanged.
        assertEquals("/a/", MGL_FileIOUtils.getPathWithSlashPath("/a/"));

        String month = new SimpleDateFormat("yyyy" + S + "MM").format(new Date());
        // The default relative path is "_mgl_up" followed by the current year and month, wrapped
        // in separators.
        assertEquals(S + "_mgl_up" + S + month + S, MGL_FileIOUtils.getRelativePath());
        String upload = MGL_FileIOUtils.getUploadPath("clip.MP4");
        assertTrue(upload.startsWith(S + "_mgl_up" + S + month + S + "VIO_"), upload);
        assertTrue(upload.endsWith(".mp4"));

        // a pattern replaces the shared formatter's pattern from then on
        String year = new SimpleDateFormat("yyyy").format(new Date());
        assertEquals(S + year + S, MGL_FileIOUtils.getRelativePath("yyyy"));
    }

    @Test
    void uploadTypeChecks() {
        assertTrue(MGL_FileIOUtils.checkImgType("png"));
        // Accepts a bare extension or a path, in any case; a blank input is rejected.
        assertTrue(MGL_FileIOUtils.checkImgType("up/b.PNG"));
        assertFalse(MGL_FileIOUtils.checkImgType("mp4"));
        assertFalse(MGL_FileIOUtils.checkImgType(" "));
        assertTrue(MGL_FileIOUtils.checkVideoType("MOV"));
        assertFalse(MGL_FileIOUtils.checkVideoType("jpg"));
        assertTrue(MGL_FileIOUtils.checkType("report.pdf"));
        assertTrue(MGL_FileIOUtils.checkType("jpg"));
        assertFalse(MGL_FileIOUtils.checkType("run.exe"));
        // The second argument names the type list to check against; "png" is not accepted against
        // "uploadOtherTypes".
        assertTrue(MGL_FileIOUtils.check("mp3", "uploadOtherTypes.properties"));
        assertFalse(MGL_FileIOUtils.check("png", "uploadOtherTypes"));
    }

    @Test
    void copiesClasspathResource() throws Exception {
        // a missing "/target/..." is written relative to the working directory
        File copied = MGL_FileIOUtils.copyFileFromJar(MGL_FileIOUtilsTest.class, "test.yml", "/target/copy-test/test.yml");
        try {
            assertEquals(new File("target/copy-test/test.yml").getAbsoluteFile(), copied.getAbsoluteFile());
            assertEquals("mgl: 1\nname: mgl-base\n", Files.readString(copied.toPath()));
            // A missing resource returns a File that does not exist instead of throwing.
            assertFalse(MGL_FileIOUtils.copyFileFromJar(MGL_FileIOUtilsTest.class, "no-such", "/target/copy-test/none").exists());
        } finally {
            // Removes the copy even when an assertion fails.
            copied.delete();
        }
    }
}
