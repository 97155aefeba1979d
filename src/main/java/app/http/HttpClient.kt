package app.http

/** The app's HTTP client, accepted where an executor factory is built for network use. */
open class HttpClient
