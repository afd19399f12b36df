/*
 * Sends HTML mail, or plain-text mail with file attachments, through commons-email. The SMTP host,
 * login, sender, subject, body and charset come from an MGL_EMailConfig. Both methods check
 * recipients first and required config fields second, and throw NullPointerException when either
 * is missing. Failures while building or sending are caught, logged and returned as false. Both
 * methods are synchronized on the class, so only one send runs at a time.
 */
package tech.solnonia.core.utils;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.mail.EmailAttachment;
import org.apache.commons.mail.HtmlEmail;
import org.apache.commons.mail.MultiPartEmail;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tech.solnonia.core.config.MGL_EMailConfig;

/**
 * <p>
 * 发邮件工具类 基于apache 的commons-mail依赖
 * </p >
 *
 * @PackagePath: tech.solnonia.core.utils
 * @ClassName: MGL_MailUtils
 */

public class MGL_MailUtils {
    private static final Logger logger = LoggerFactory.getLogger(MGL_MailUtils.class.getName());

    /**
     * 发简单邮件，可多人
     *
     * @param config   邮件配置
     * @param toEmails 收件人email
     * @return
     */
    public static synchronized boolean sendSimpleMail(MGL_EMailConfig config, String... toEmails) {
        // A null or empty recipient list is rejected before the config is looked at.
        if (toEmails != null && toEmails.length > 0) {
            // Only content, sender address and subject are checked before building; the host and
            // credentials are passed on as given.
            if (config != null && StringUtils.isNotBlank(config.getContent())
                    && StringUtils.isNotBlank(config.getFromEmail())
                    && StringUtils.isNotBlank(config.getSubject())
            ) {
                try {
                    //注意导入的包是org.apache.commons，别导错了包
                    HtmlEmail email = new HtmlEmail();
                    //设置smtp服务器
                    //QQ邮箱的smtp服务器地址为:smtp.qq.com
                    email.setHostName(config.getSmtp());//配置smtp
                    email.setAuthentication(config.getAuthentication(), config.getAuthenticationCode());//装置自己的邮箱账号和授权码
                    // UTF-8 is the fallback charset for both the message and the sender's display
                    // name.
                    email.setCharset(StringUtils.isNotBlank(config.getCharset()) ? config.getCharset() : "UTF-8");
                    //发件人信息设
                    email.setFrom(config.getFromEmail(), config.getName(), StringUtils.isNotBlank(config.getCharset()) ? config.getCharset() : "UTF-8");
                    //收件人信息设置
                    email.addTo(toEmails);
                    //邮件主题
                    email.setSubject(config.getSubject());
                    //邮件正文
                    email.setHtmlMsg(config.getContent().toString());
                    // send returns the message id, which is what gets logged.
                    logger.info(email.send());
                    email = null;
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    logger.error(e.getMessage());
                    return false;
                }
            } else {
                // Missing config throws instead of returning false, so callers see two different
                // failure modes.
                throw new NullPointerException(">>>> content , fromEmail , subject , smtp ,Authentication ,AuthenticationCode 不能为空");
            }
        } else {
            throw new NullPointerException("收件人不能为空");
        }
    }

    /**
     * 发带附件的邮件，可多人
     *
     * @param config   邮件配置
     * @param toEmails 收件人email
     * @return 是否发送成功
     */
    public static synchronized boolean sendMultiPartEmail(MGL_EMailConfig config, String... toEmails) {
        if (toEmails != null && toEmails.length > 0) {
            // Attachments are required here: a null or empty file list counts as missing config
            // and throws.
            if (config != null && StringUtils.isNotBlank(config.getContent())
                    && StringUtils.isNotBlank(config.getFromEmail())
                    && StringUtils.isNotBlank(config.getSubject())
                    && (config.getFiles() != null && !config.getFiles().isEmpty())
            ) {
                try {
                    //注意导入的包是org.apache.commons，别导错了包
                    final MultiPartEmail email = new MultiPartEmail();
                    email.setCharset(StringUtils.isNotBlank(config.getCharset()) ? config.getCharset() : "UTF-8");
                    email.setHostName(config.getSmtp()); //设置smtp服务器
                    email.setAuthentication(config.getAuthentication(), config.getAuthenticationCode());//自己的邮箱账号和授权码
                    email.setFrom(config.getFromEmail(), config.getName(), StringUtils.isNotBlank(config.getCharset()) ? config.getCharset() : "UTF-8");//发件人信息设
                    email.addTo(toEmails);//收件人信息设置
                    email.setSubject(config.getSubject());
                    // The body is set as plain text through setMsg, unlike the HTML body of
                    // sendSimpleMail.
                    email.setMsg(config.getContent().toString());// 邮件正文
                    // Each file becomes its own attachment named after the file; a path that
                    // cannot be attached ends in the catch below and returns false.
                    for (File file : config.getFiles()) {
                        //设置邮件附件
                        final EmailAttachment attachment = new EmailAttachment();
                        // 设置邮件附件的路径
                        attachment.setPath(file.getPath());
                        attachment.setName(file.getName()); //附件名称
                        attachment.setDescription(file.getName());
                        // The ATTACHMENT disposition marks the files as separate downloads rather
                        // than inline content.
                        attachment.setDisposition(EmailAttachment.ATTACHMENT);
                        email.attach(attachment);
                    }
                    logger.info(email.send());
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    logger.error(e.getMessage());
                    return false;
                }
            } else {
                throw new NullPointerException(">>>> content , fromEmail , subject , smtp ,Authentication ,AuthenticationCode,Files 不能为空");
            }
        } else {
            throw new NullPointerException("收件人不能为空");
        }
    }
}
