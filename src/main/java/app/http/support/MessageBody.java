/*
 * Gives a body's length in bytes and its content as an array.
 */
package app.http.support;

/**
 * The body of an HTTP message.
 */
public interface MessageBody {

	int size();

	byte[] getBytes();
}
