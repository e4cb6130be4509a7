package app.event

/**
 * Posted when the server's domain cannot be reached; msg says why.
 */
data class InvalidDomainEvent(val msg: String = "")
