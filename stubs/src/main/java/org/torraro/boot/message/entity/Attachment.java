/*
 * Stand-in for the message server's org.torraro.boot.message.entity.Attachment (a file sent with a
 * message); the project only ever sends none.
 */
package org.torraro.boot.message.entity;

public class Attachment {
}
