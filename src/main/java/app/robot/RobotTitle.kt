/*
 * Chat list item that carries just one immutable text value.
 */
package app.robot

class RobotTitle(val text: String) : ChatItem()
