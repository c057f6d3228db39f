/*
 * Immutable value that wraps a non-null name. Equality, hashing and the text form all come from
 * that name alone, so two instances with the same name are interchangeable.
 */
package app.encoding;

public final class Encoding{
    public final String name;
    public Encoding(final String name){
        if(name==null){
            throw new NullPointerException("name is null");
        }
        this.name=name;
    }
    @Override
    public final boolean equals(final Object obj){
        if(this==obj){
            return true;
        }
        if(!(obj instanceof Encoding)){
            return false;
        }
        final String str=((Encoding)obj).name;
        return this.name.equals(str);
    }
    @Override
    public final int hashCode(){
        // For example, name "a" has hashCode 97, and 1000003 ^ 97 gives 999970.
        return (1000003)^name.hashCode();
    }
    @Override
    public final String toString(){
        return new StringBuilder("Encoding{name=\"").append(this.name).append("\"}").toString();
    }
}
