package unnamed;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okio.ByteString;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * HTTP request/response header utilities.
 */
public final class HttpHeaders {
  // Delimiters of quoted strings and of tokens in header values
  static {
    ByteString.encodeUtf8("\"\\");
    ByteString.encodeUtf8("\t ,=");
  }

  /**
   * Returns the HTTP Content-Length header value specified in the given
   * response, or -1 if no such header is present or it cannot be parsed.
   */
  public static long contentLength(Response response) {
    return contentLength(response.headers());
  }

  /**
   * Returns true if the response must have a (possibly 0-length) body.
   * 头里面是否有消息体，一般来说除了HEAD方法的响应信息没有外，（没有消息体并不是没有content-length）
   * 1xx、204、304之外的所有响应，都可能包含消息体，
   * 只是content-length或Transfer-Encode为0而已。
   */
  public static boolean hasBody(Response response) {
    // HEAD requests never yield a body regardless of the response headers.
    // HEAD方法的响应信息没有消息体
    if (response.request().method().equals("HEAD")) {
      return false;
    }

    int responseCode = response.code();
    // Any code outside 100 to 199, other than 204 and 304, has a body. For example, 200 and 404
    // return true here, while 101 and 204 go on to the header check.
    if ((responseCode < 100 || responseCode >= 200)
        && responseCode != HttpURLConnection.HTTP_NO_CONTENT
        && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
      return true;
    }

    // If the Content-Length or Transfer-Encoding headers disagree with the
    // response code, the response is malformed. For best compatibility, we
    // honor the headers.
    if (contentLength(response) != -1
        || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"))) {
      return true;
    }

    return false;
  }
  public static long contentLength(Headers headers) {
    return parseLong(headers.get("Content-Length"));
  }

  private static long parseLong(String s) {
    if (s == null) return -1L;
    try {
      return Long.parseLong(s);
    } catch (NumberFormatException e) {
      return -1L;
    }
  }

  /**
   * 从返回的headers中解析cookie信息并保存
   */
  public static void receiveHeaders(CookieJar cookieHandler, HttpUrl uri,
                                      Headers headers) {
    // The identity check against NO_COOKIES skips parsing entirely when cookies are disabled.
    if (cookieHandler ==CookieJar.NO_COOKIES) return;
    List<Cookie> cookies = Cookie.parseAll(uri, headers);
    if (cookies.isEmpty()) return;
    cookieHandler.saveFromResponse(uri, cookies);
  }

  /**
   * 采用java的方式跳过空格
   */
  public static int skipWhitespace(String input, int pos) {
    for (; pos < input.length(); pos++) {
      char c = input.charAt(pos);
      if (c != ' ' && c != '\t') {
        break;
      }
    }
    return pos;
  }

  /**
   * Returns the index of the first character at or after {@code pos} that is in
   * {@code toFind}, or the input length if there is none.
   */
  public static int skipUntil(String input, int pos, String toFind) {
    for (; pos < input.length(); pos++) {
      if (toFind.indexOf(input.charAt(pos)) != -1) {
        break;
      }
    }
    return pos;
  }

  /**
   * Out-of-range values are clamped: "99999999999" gives Integer.MAX_VALUE and "-5" gives 0. Text
   * that does not parse, null, or a value beyond the long range returns defaultValue.
   */
  public static int parseIntCapped(String value, int defaultValue) {
    try {
      long result = Long.parseLong(value);
      if (result > Integer.MAX_VALUE) return Integer.MAX_VALUE;
      if (result < 0) return 0;
      return (int) result;
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }
}
