/*
 * Tests MGL_MailUtils against an in-process GreenMail SMTP server on loopback. The server's user
 * matches the sender settings, so login succeeds with the right password. Each test starts from
 * empty mailboxes and reads received messages back to check the subject, sender name, charset,
 * recipients and attachments. Missing recipients or fields are expected to throw
 * NullPointerException, and a refused login to return false.
 */
package tech.solnonia.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.BodyPart;
import jakarta.mail.Multipart;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import tech.solnonia.core.config.MGL_EMailConfig;

class MGL_MailUtilsTest {

    // MGL_MailUtils sets no port, so the mail goes to the SMTP default port 25 on loopback
    private static final GreenMail SMTP = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

    @BeforeAll
    static void start() {
        SMTP.start();
        // Login and password that config("mail-pass") sends as its credentials; any other password
        // is refused.
        SMTP.setUser("sender@mgl.test", "sender@mgl.test", "mail-pass");
    }

    @AfterAll
    static void stop() {
        SMTP.stop();
    }

    @BeforeEach
    void clear() throws Exception {
        // Empties all mailboxes so each test counts only its own messages.
        SMTP.purgeEmailFromAllMailboxes();
    }

    /**
     * Builds a sender config with an HTML body and the GBK charset; only the password varies
     * between tests.
     */
    private static MGL_EMailConfig config(String password) {
        return new MGL_EMailConfig().setSmtp("127.0.0.1").setFromEmail("sender@mgl.test").setName("发件人")
                .setAuthentication("sender@mgl.test").setAuthenticationCode(password).setCharset("GBK")
                .setSubject("测试主题").setContent(new StringBuffer("<b>正文</b>"));
    }

    @Test
    void simpleHtmlMailToEveryRecipient() throws Exception {
        assertTrue(MGL_MailUtils.sendSimpleMail(config("mail-pass"), "a@mgl.test", "b@mgl.test"));
        MimeMessage[] received = SMTP.getReceivedMessages();
        // One message sent to two addresses shows up twice, once per recipient mailbox, and each
        // copy lists both addresses.
        assertEquals(2, received.length);
        MimeMessage message = received[0];
        assertEquals("测试主题", message.getSubject());
        assertEquals("发件人", ((InternetAddress) message.getFrom()[0]).getPersonal());
        String body = GreenMailUtil.getBody(message);
        // The raw body contains the HTML part's content type together with the configured charset.
        assertTrue(body.contains("text/html; charset=GBK"), body);
        assertEquals("a@mgl.test, b@mgl.test", InternetAddress.toString(message.getAllRecipients()));
    }

    @Test
    void multipartMailWithAttachments(@TempDir Path dir) throws Exception {
        File a = Files.writeString(dir.resolve("a.txt"), "first").toFile();
        File b = Files.writeString(dir.resolve("b.csv"), "1,2").toFile();
        MGL_EMailConfig config = config("mail-pass").setContent(new StringBuffer("见附件")).setFiles(List.of(a, b));
        assertTrue(MGL_MailUtils.sendMultiPartEmail(config, "c@mgl.test"));

        MimeMessage message = SMTP.getReceivedMessages()[0];
        Multipart parts = (Multipart) message.getContent();
        List<String> names = new ArrayList<>();
        String text = null;
        // Parts with a file name are attachments, collected in order; the part without one holds
        // the text.
        for (int i = 0; i < parts.getCount(); i++) {
            BodyPart part = parts.getBodyPart(i);
            if (part.getFileName() != null) {
                names.add(part.getFileName());
            } else {
                text = part.getContent().toString();
            }
        }
        assertEquals(List.of("a.txt", "b.csv"), names);
        assertEquals("见附件", text);
    }

    @Test
    void missingRecipientsOrFieldsThrow() {
        // Covers no recipients, a blank subject, and a multipart mail without files, with or
        // without a recipient.
        assertThrows(NullPointerException.class, () -> MGL_MailUtils.sendSimpleMail(config("mail-pass")));
        assertThrows(NullPointerException.class, () -> MGL_MailUtils.sendSimpleMail(config("mail-pass").setSubject(" "), "a@mgl.test"));
        assertThrows(NullPointerException.class, () -> MGL_MailUtils.sendMultiPartEmail(config("mail-pass"), "a@mgl.test"));
        assertThrows(NullPointerException.class, () -> MGL_MailUtils.sendMultiPartEmail(config("mail-pass")));
    }

    @Test
    void refusedLoginGivesFalse() {
        // A failed login is reported as false rather than as an exception.
        assertFalse(MGL_MailUtils.sendSimpleMail(config("wrong-pass"), "a@mgl.test"));
    }
}
