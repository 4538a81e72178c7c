package stream

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/** Thrown when an incoming stream was canceled by the peer.  */
internal class StreamResetException(val errorCode: ErrorCode)
  : IOException("stream was reset: $errorCode")
