/*
 * Opens an HTTPS connection from a method, URL, optional query string, JSON body and headers, and
 * returns it already connected for the caller to read. A URL not starting with "https" throws
 * ConnectException before anything opens.
 */
package ae.lanlerex.sport.data.api

import java.io.DataOutputStream
import java.net.ConnectException
import java.net.URL

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

fun getConnection(method: Method, url: String, params: String? = null, bytes: ByteArray? = null, headers: Map<String, String>? = null): HttpsURLConnection{

    val str_url = if (params != null) "$url?$params" else url
    val requestUrl  = URL(str_url)
    var connection: HttpsURLConnection? = null
    if (url.startsWith("https")) {
        connection = requestUrl.openConnection() as HttpsURLConnection
        connection.requestMethod = method.name
        connection.readTimeout = 15000
        connection.connectTimeout = 15000
        connection.doInput = true
        connection.setRequestProperty("X-Environment", "android")
        connection.sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory

        // These run after X-Environment is set, so a caller header with that name replaces it; a
        // body later forces Content-Type.
        headers?.forEach {
            connection.setRequestProperty(it.key, it.value)
        }

        if ( bytes != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            val os = DataOutputStream(connection.outputStream)
            os.use {   os.write(bytes)  }

        }
        connection.connect()
        return connection}

    throw ConnectException("You have to use SSL certifacated url!")

}
