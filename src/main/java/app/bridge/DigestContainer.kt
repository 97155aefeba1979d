package app.bridge

import java.security.MessageDigest

/** A pooled message digest, reset before each use by the caller's digest() call. */
class DigestContainer(@JvmField val messageDigest: MessageDigest)
