/*
 * Builds three prime-field curve specs once, in the first static block, each through buildCurve
 * from decimal modulus and order strings and from hex coefficient and generator strings. sameCurve
 * then tells whether two specs describe the same curve by comparing their parts rather than the
 * spec objects.
 */
package app.crypto;

import java.math.BigInteger;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/**
 * NIST 素数域椭圆曲线参数（P-256、P-384、P-521）
 */
public abstract class EcCurveParams
{
    /**
     * 椭圆曲线（Elliptic Curve）
     * y^2 = x^3 + ax + b，其中 a = p - 3
     */
    public static final ECParameterSpec curveParamsFirst;
    /**
     * Like the first spec, assigned only in the static block; being final, each must be set
     * exactly once there.
     */
    public static final ECParameterSpec curveParamsSecond;
    public static final ECParameterSpec curveParamsThird;

    public static boolean sameCurve(ECParameterSpec spec1, ECParameterSpec spec2)
    {
        // Short-circuits at the first differing part: the curve (field and coefficients), then the
        // generator point, the order and the int cofactor; a null spec throws
        // NullPointerException.
        return spec1.getCurve().equals(spec2.getCurve())
                && spec1.getGenerator().equals(spec2.getGenerator())
                && spec1.getOrder().equals(spec2.getOrder())
                && spec1.getCofactor() == spec2.getCofactor();
    }

    /**
     * curveParams config
     */
    static
    {
        // The order must match buildCurve: modulus and group order in decimal, then b and both
        // generator coordinates in hex; a malformed string makes class initialization fail.
        String str1 = "115792089210356248762697446949407573530086143415290314195533631308867097853951";
        String str2 = "115792089210356248762697446949407573529996955224135760342422259061068512044369";
        String str3 = "5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b";
        String str4 = "6b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296";
        String str5 = "4fe342e2fe1a7f9b8ee7eb4a7c0f9e162bce33576b315ececbb6406837bf51f5";

        ECParameterSpec params = EcCurveParams.buildCurve(str1, str2, str3, str4, str5);
        curveParamsFirst = params;

        str1 = "39402006196394479212279040100143613805079739270465446667948293404245721771496870329047266088258938001861606973112319";
        str2 = "39402006196394479212279040100143613805079739270465446667946905279627659399113263569398956308152294913554433653942643";
        str3 = "b3312fa7e23ee7e4988e056be3f82d19181d9c6efe8141120314088f5013875ac656398d8a2ed19d2a85c8edd3ec2aef";
        str4 = "aa87ca22be8b05378eb1c71ef320ad746e1d3b628ba79b9859f741e082542a385502f25dbf55296c3a545e3872760ab7";
        str5 = "3617de4a96262c6f5d9e98bf9292dc29f8f41dbd289a147ce9da3113b5f0b8c00a60b1ce1d7e819d7a431d7c90ea0e5f";

        params = EcCurveParams.buildCurve(str1, str2, str3, str4, str5);
        curveParamsSecond = params;

        str1 = "6864797660130609714981900799081393217269435300143305409394463459185543183397656052122559640661454554977296311391480858037121987999716643812574028291115057151";
        str2 = "6864797660130609714981900799081393217269435300143305409394463459185543183397655394245057746333217197532963996371363321113864768612440380340372808892707005449";
        str3 = "051953eb9618e1c9a1f929a21a0b68540eea2da725b99b315f3b8b489918ef109e156193951ec7e937b1652c0bd3bb1bf073573df883d2c34f1ef451fd46b503f00";
        str4 = "c6858e06b70404e9cd9e3ecb662395b4429c648139053fb521f828af606b4d3dbaa14b5e77efe75928fe1dc127a2ffa8de3348b3c1856a429bf97e7e31c2e5bd66";
        str5 = "11839296a789a3bc0045c8a5fb42c7d1bd998f54449579b446817afbd17273e662c97ee72995ef42640c550b9013fad0761353c7086a272c24088be94769fd16650";
        params = EcCurveParams.buildCurve(str1, str2, str3, str4, str5);
        curveParamsThird = params;
    }

    /**
     * 创建椭圆曲线，系数 a 取 p - 3，余因子为 1
     *
     * @param p  素数域 Fp 的模数（十进制）
     * @param n  群阶（十进制）
     * @param b  y^2 = x^3 + ax + b 中的 b（十六进制）
     * @param Xg 基点 x 坐标（十六进制）
     * @param Yg 基点 y 坐标（十六进制）
     * @return 曲线参数
     */
    public static ECParameterSpec buildCurve(String p, String n, String b, String Xg, String Yg)
    {
        // Every curve built here has cofactor 1, so sameCurve's cofactor check never separates two
        // specs built by this method.
        int h = 1;
        
        BigInteger p2 = new BigInteger(p);
        BigInteger n2 = new BigInteger(n);
        // a is p - 3, that is -3 modulo p; for a toy modulus of 23 it would be 20.
        BigInteger a2 = p2.subtract(BigInteger.valueOf(3L));
        // Hex inputs may carry a leading zero, as the third b does, without changing the value.
        BigInteger b2 = new BigInteger(b, 16);
        BigInteger Xg2 = new BigInteger(Xg, 16);
        BigInteger Yg2 = new BigInteger(Yg, 16);

        ECFieldFp f = new ECFieldFp(p2);
        // EllipticCurve rejects a or b outside 0 to p-1; a = p - 3 stays inside that range for any
        // p above 3.
        EllipticCurve ec = new EllipticCurve(f, a2, b2);
        // The generator is not checked to lie on the curve here.
        ECPoint g = new ECPoint(Xg2, Yg2);
        return new ECParameterSpec(ec, g, n2, h);
    }


    static
    {
        BigInteger.valueOf(2L);
        BigInteger.valueOf(3L);
        BigInteger.valueOf(4L);
        BigInteger.valueOf(8L);
    }

}
