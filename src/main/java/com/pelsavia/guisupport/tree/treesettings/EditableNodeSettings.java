/*
 * Holds, for one node type, whether a node may move in each of four directions and be removed. The
 * flags can change later through the setters, but the type name is fixed at construction.
 * ViewSettings keys these objects by getTypeName(), so adding a second one with the same name
 * replaces the first.
 */
package com.pelsavia.guisupport.tree.treesettings;

public class EditableNodeSettings
{
	private String typeName;
	private boolean moveUp;
	private boolean moveDown;
	private boolean moveLeft;
	private boolean moveRight;
	private boolean removable;

	/**
	 * Arguments run left, right, up, down, then removable, which differs from the field order, so
	 * positional calls must follow this sequence.
	 */
	public EditableNodeSettings(String name, boolean moveLeft, boolean moveRight, boolean moveUp, boolean moveDown,
			boolean isRemovable)
	{
		typeName = name;
		this.moveLeft = moveLeft;
		this.moveRight = moveRight;
		this.moveUp = moveUp;
		this.moveDown = moveDown;
		removable = isRemovable;
	}

	public void setMoveUp(boolean moveUp)
	{
		this.moveUp = moveUp;
	}

	public boolean canMoveUp()
	{
		return moveUp;
	}

	public void setMoveDown(boolean moveDown)
	{
		this.moveDown = moveDown;
	}

	public boolean canMoveDown()
	{
		return moveDown;
	}

	public void setMoveLeft(boolean moveLeft)
	{
		this.moveLeft = moveLeft;
	}

	public boolean canMoveLeft()
	{
		return moveLeft;
	}

	public void setMoveRight(boolean moveRight)
	{
		this.moveRight = moveRight;
	}

	public boolean canMoveRight()
	{
		return moveRight;
	}

	public void setRemovable(boolean removable)
	{
		this.removable = removable;
	}

	public boolean isRemovable()
	{
		return removable;
	}

	public String getTypeName()
	{
		return typeName;
	}
}
