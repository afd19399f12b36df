package tech.solnonia.core.utils;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.JwtParser;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 构建JwtBuilder代码
 * setId: claims的JTI, 代表这个JWT的唯一ID
 * setIssuedAt: token的签发时间，当前时间
 * signWith: 使用签名密钥加密生成签名部分
 * setExpiration(): token的过期时间
 *
 */
public class MGL_JwtUtils {
    private static final Logger logger = LoggerFactory.getLogger(MGL_JwtUtils.class);
    public static final String CLAIMS_KEY_ID = "id";
    public static final String CLAIMS_KEY_NAME = "name";
    public static final String CLAIMS_KEY_NICK_NAME = "nick_name";

    /**
     * 生成 expireTime 过期后的token
     */
    public static String generateToken(String signingKey, Map<String, Object> claims, String subject, long expireTime) throws Exception {
        JwtBuilder builder = Jwts.builder();
        //如果claims 不为空且含 id 则 用 claims 中的 id 覆盖 subject
        if (null != claims && !claims.isEmpty()) {
            builder.addClaims(claims);
            subject = Objects.toString(claims.get(MGL_JwtUtils.CLAIMS_KEY_ID), subject);
        }
        Date now = new Date();
        builder.setIssuedAt(new Date())
                .setSubject(subject)
                .signWith(generalKey(signingKey)).setId(UUID.randomUUID().toString());
        //单位秒
        if (expireTime >= 0) {
            long expMillis = now.getTime() + expireTime * 1000;
            Date exp = new Date(expMillis);
            builder.setExpiration(exp);
        } else {
            throw new NullPointerException("过期时间不能小于等于0");
        }
        return builder.compact();
    }

    /**
     * @param signingKey 签名密钥
     * @param subject
     * @return
     * @throws Exception
     */
    public static String generateToken(String signingKey, String subject, long expireTime) throws Exception {
        return generateToken(signingKey, null, subject, expireTime);
    }


    private static SecretKey generalKey(String skey) {
        // The combined string is decoded as Base64 with the MIME decoder, which skips characters
        // outside the alphabet, so the key bytes come from that decoding and not from the raw
        // text. A lone last Base64 character holds less than a byte and is left out, which the
        // MIME decoder would refuse.
        String stringKey = "MGL.TECH" + skey;
        String base64Chars = stringKey.replaceAll("[^A-Za-z0-9+/]", "");
        if (base64Chars.length() % 4 == 1) {
            stringKey = stringKey.substring(0, stringKey.lastIndexOf(base64Chars.charAt(base64Chars.length() - 1)));
        }
        //除去不同编码的差异 统一加密解密的编码
        byte[] encodedKey = Base64.getMimeDecoder().decode(stringKey.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(encodedKey, 0, encodedKey.length, SignatureAlgorithm.HS512.getJcaName());
    }

    /**
     * 获取Claims
     *
     * @param token
     * @param signingKey
     * @return
     * @throws ExpiredJwtException
     */
    public static Claims getClm(String token, String signingKey) throws ExpiredJwtException {
        if (token == null) {
            return null;
        }
        try {
            Jws<Claims> jws = Jwts.parserBuilder()
                    .setSigningKey(generalKey(signingKey))
                    .build()
                    .parseClaimsJws(token);
            return jws.getBody();
        } catch (Exception e) {
            // Compared by class name, so only an exact ExpiredJwtException is rethrown; every
            // other failure, including a bad signature, is logged and returned as null.
            if (ExpiredJwtException.class.getName().equals(e.getClass().getName())) {
                //过期
                logger.info(e.getClass().getName());
                throw e;
            }
            logger.error("其他不合法异常", e);
            return null;
        }
    }

    //验证令牌
    public static boolean verifyToken(String token, String signingKey) {
        try {
            Claims claims = getClm(token, signingKey);
            if (claims != null) {
                //密钥一致 解析的数据是自己
                return true;
            }
        } catch (ExpiredJwtException e) {
            return false;
        }
        return false;
    }

    /**
     * 获取解析器
     *
     * @param signingKey 密钥
     * @return
     */
    public static JwtParser getParser(String signingKey) {
        // The key string goes through generalKey, so this parser uses the key that generateToken
        // signs with.
        return Jwts.parserBuilder().setSigningKey(generalKey(signingKey)).build();
    }


}
