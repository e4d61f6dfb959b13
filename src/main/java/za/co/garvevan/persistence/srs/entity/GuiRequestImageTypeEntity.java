/*
 * Pairs each image kind with a one-letter code, C for current and B for before, and turns a code
 * back into its kind.
 */
package za.co.garvevan.persistence.srs.entity;

public enum GuiRequestImageTypeEntity
{
    CurrentImage('C'), BeforeImage('B');

    char imageChar;

    GuiRequestImageTypeEntity(char imageChar)
    {
        this.imageChar = imageChar;
    }

    public char getImageChar()
    {
        return imageChar;
    }

    /**
     * Returns null for any other character.
     */
    public static GuiRequestImageTypeEntity getTypeFromChar(char ch)
    {
        for (GuiRequestImageTypeEntity i : values())
        {
            if (i.getImageChar() == ch)
            {
                return i;
            }
        }
        return null;
    }
}
