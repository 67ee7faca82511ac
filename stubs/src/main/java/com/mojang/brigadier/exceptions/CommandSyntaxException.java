// Stand-in for brigadier's CommandSyntaxException: a parse or command error.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message, null, false, false); }
}
