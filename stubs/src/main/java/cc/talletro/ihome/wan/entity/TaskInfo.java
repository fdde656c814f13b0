/*
 * Stand-in for the gateway SDK's task entity (the SDK is not served by any registry): a task of
 * the gateway that a device's link-task view belongs to.
 */
package cc.talletro.ihome.wan.entity;

public class TaskInfo {
}
