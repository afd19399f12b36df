/*
 * Mutable holder for outgoing mail settings: sender address and name, two authentication strings,
 * SMTP, POP3 and IMAP hosts, charset, subject, body, attachments and recipients. Every setter
 * returns this, so a configuration can be built in one chain, such as new
 * MGL_EMailConfig().setSmtp(host).setSubject(s).setToEmals(list). Nothing is checked on set, and
 * every field except charset stays null until assigned.
 */
package tech.solnonia.core.config;

import java.io.File;
import java.util.List;

public class MGL_EMailConfig {

    private String fromEmail;

    private String name;

    private String authentication;

    private String authenticationCode;

    private String smtp;

    private String pop3;

    private String imap;

    /**
     * Only field with a default, so a caller that never calls setCharset still gets UTF-8.
     */
    private String charset = "UTF-8";

    private String subject;

    /**
     * A StringBuffer rather than a String: getContent hands back the same instance, so text
     * appended to it later changes the stored body.
     */
    private StringBuffer content;

    /**
     * Attachment files; the setter stores the caller's list reference, so later changes to that
     * list show up here.
     */
    private List<File> files;

    /**
     * Recipient addresses, stored by reference like files; null when never set, not an empty list.
     */
    private List<String> toEmals;

    public List<File> getFiles() {
        return files;
    }

    public MGL_EMailConfig setFiles(List<File> files) {
        this.files = files;
        return this;
    }

    public List<String> getToEmals() {
        return toEmals;
    }

    public MGL_EMailConfig setToEmals(List<String> toEmals) {
        this.toEmals = toEmals;
        return this;
    }

    public String getFromEmail() {
        return fromEmail;
    }

    public MGL_EMailConfig setFromEmail(String fromEmail) {
        this.fromEmail = fromEmail;
        return this;
    }

    public String getSmtp() {
        return smtp;
    }

    public MGL_EMailConfig setSmtp(String smtp) {
        this.smtp = smtp;
        return this;
    }

    public String getPop3() {
        return pop3;
    }

    public MGL_EMailConfig setPop3(String pop3) {
        this.pop3 = pop3;
        return this;
    }

    public String getImap() {
        return imap;
    }

    public MGL_EMailConfig setImap(String imap) {
        this.imap = imap;
        return this;
    }

    public StringBuffer getContent() {
        return content;
    }

    public MGL_EMailConfig setContent(StringBuffer content) {
        this.content = content;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public MGL_EMailConfig setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getName() {
        return name;
    }

    public MGL_EMailConfig setName(String name) {
        this.name = name;
        return this;
    }

    public String getCharset() {
        return charset;
    }

    /**
     * Passing null replaces the UTF-8 default with null; no fallback is restored.
     */
    public MGL_EMailConfig setCharset(String charset) {
        this.charset = charset;
        return this;
    }

    public String getAuthentication() {
        return authentication;
    }

    public MGL_EMailConfig setAuthentication(String authentication) {
        this.authentication = authentication;
        return this;
    }

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public MGL_EMailConfig setAuthenticationCode(String authenticationCode) {
        this.authenticationCode = authenticationCode;
        return this;
    }
}
