package app.xml.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.core.content.res.TypedArrayUtils

/**
 * Helper class constructed when inflating vectors providing convenience wrappers for parsing
 * values and querying attributes. It also records the configuration changes that the read
 * values depend on.
 *
 * @param xmlParser Parser containing the XML contents of a vector asset.
 */
class AndroidVectorParser(val xmlParser: XmlResourceParser) {
    var config = 0

    /**
     * Reads a float value named [attrName]. If the attribute is present, it will be read as a float
     * and if it is not present the default value will be returned.
     *
     * @param a [TypedArray] used to obtain the float if it is present.
     * @param attrName String name of the attribute to read.
     * @param index Attribute index in [a] to read.
     * @param default Default value to provide in case the attribute is not present.
     */
    fun readFloat(
        a: TypedArray,
        attrName: String,
        index: Int,
        default: Float
    ): Float {
        val valueExists = TypedArrayUtils.hasAttribute(xmlParser, attrName)
        val value = if (valueExists) a.getFloat(index, default) else default

        // Records the configuration changes of the values obtained
        addConfigChanges(a.changingConfigurations)
        return value
    }

    /**
     * Adds [newConfigChanges] to the bit mask of configuration changes indicating which attributes
     * are expected to change.
     */
    fun addConfigChanges(newConfigChanges: Int) {
        config = newConfigChanges or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int {
        val result = xmlParser.hashCode() * 31
        return config.hashCode() + result
    }

    override fun toString(): String {
        return StringBuilder("AndroidVectorParser(xmlParser=").append(xmlParser).append(", config=")
            .append(config).append(')').toString()
    }
}
