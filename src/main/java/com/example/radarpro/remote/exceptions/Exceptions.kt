/*
 * Error types for remote calls, each with a fixed message; the two that take a message fall back
 * to their own text when given null.
 */
package com.example.radarpro.remote.exceptions

class NoInternetException : Exception("No internet connection")

class NotFoundException : Exception("Not found")

class ServerDataException(message: String? = null) : Exception(message ?: "The server sent invalid data")

class ServerException(message: String? = null) : Exception(message ?: "Server error")

class UnAuthorizedException : Exception("Not authorized")

class UnKnownException : Exception("Unknown error")
