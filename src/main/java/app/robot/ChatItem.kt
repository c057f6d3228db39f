package app.robot

/** An entry of the robots list: a robot, a custom robot or a title. */
abstract class ChatItem
